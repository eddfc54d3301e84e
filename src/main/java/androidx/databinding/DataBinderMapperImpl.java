package androidx.databinding;

/**
 * Looked up by DataBindingUtil by this name; merges the app's mapper with those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obritra.muslim.qibla.DataBinderMapperImpl());
  }
}
