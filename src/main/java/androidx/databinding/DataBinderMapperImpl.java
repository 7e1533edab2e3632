package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: DataBindingUtil creates this mapper and
 * it hands every layout on to the app's mapper, com.app.DataBinderMapperImpl (which itself adds
 * the library mapper of databinding-adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.DataBinderMapperImpl());
    addMapper(new com.app.mall.DataBinderMapperImpl());
  }
}
