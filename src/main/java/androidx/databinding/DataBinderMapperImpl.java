package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. It registers the app module's mapper, which brings in
 * the mappers of the libraries through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalnono.main.DataBinderMapperImpl());
  }
}
