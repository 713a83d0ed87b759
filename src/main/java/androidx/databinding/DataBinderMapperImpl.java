package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this name; the data-binding compiler would generate
 * it. It merges the app's mapper, which hands layouts it does not know on to its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's mapper is the only one added, so every lookup starts there.
    addMapper(new net.draridor.apps.rappiso.smartarchivo.DataBinderMapperImpl());
  }
}
