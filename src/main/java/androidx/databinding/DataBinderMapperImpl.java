package androidx.databinding;

/**
 * What the data binding compiler generates into an app: the merged mapper that DataBindingUtil
 * creates, which loads the app's own mapper (and, through its dependencies, the adapters
 * library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrinex.flashlight.DataBinderMapperImpl());
  }
}
