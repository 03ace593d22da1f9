package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates for an app (here written by hand, as the build
 * has no binding compiler): DataBindingUtil finds every binding of the app through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galvivel.www.DataBinderMapperImpl());
    }
}
