package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks: it holds the mapper of the app module,
 * which is loaded by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // The name must match the generated mapper's class exactly, since it is resolved by name
        // at runtime.
        addMapper("com.code.app.DataBinderMapperImpl");
    }
}
