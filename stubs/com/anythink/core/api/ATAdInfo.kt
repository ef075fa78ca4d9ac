/* Stand-in for the ad SDK (not served): what it tells about a shown ad; the stand-in ads have none. */
package com.anythink.core.api

class ATAdInfo
