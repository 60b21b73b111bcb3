package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which adds its dependencies', and
 * the packages of the modules built into this app, whose mappers are loaded by name once a layout
 * is not found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telveria.ykt.DataBinderMapperImpl());
    // These are package names, not classes, so nothing checks them at compile time.
    addMapper("com.telveria.ykt.framework");
    addMapper("com.telveria.coupon");
    addMapper("com.telveria.ykt.agoralive");
  }
}
