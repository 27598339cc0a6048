package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it merges the app's own mapper, which in turn
 * names the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app module's mapper is added here; the library mappers are reached through it.
    addMapper(new ru.velrefen.DataBinderMapperImpl());
  }
}
