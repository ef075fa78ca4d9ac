/*
 * Registers the app package's mapper with the merged mapper, so layout lookups made through data
 * binding can reach this app's generated bindings.
 */
package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper and, through its dependencies, every library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valsaria.tuyasuo.DataBinderMapperImpl());
  }
}
