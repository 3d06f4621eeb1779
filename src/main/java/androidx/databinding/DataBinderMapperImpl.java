package androidx.databinding;

/**
 * The merged mapper that the data binding compiler normally generates into the app.
 * DataBindingUtil's static initializer creates it; it adds the app's own mapper, whose
 * collectDependencies() brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mireno.activity.DataBinderMapperImpl());
  }
}
