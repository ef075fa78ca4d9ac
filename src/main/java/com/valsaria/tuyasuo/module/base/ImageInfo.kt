package com.valsaria.tuyasuo.module.base

/** A picked image: its content uri string. */
data class ImageInfo(val uri: String)
