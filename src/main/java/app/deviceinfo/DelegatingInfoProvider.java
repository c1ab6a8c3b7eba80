package app.deviceinfo;

import appinfo.AppInfo;

/**
 * A base class used by specific providers for different platforms, which delegates to an actual
 * implementation of the logic, or returns "unknown" for all properties if there is none.
 */
public class DelegatingInfoProvider implements FieldValue {

  /**
   * Public and mutable; while it is null, every getter returns "unknown" instead of forwarding.
   */
  public DelegatingInfoProvider delegate;

  /**
   * Subclasses reach this through super.getInfo() to get the delegate's info or the placeholder
   * values.
   */
  @Override
  public AppInfo getInfo() {
    if (delegate != null) {
      return delegate.getInfo();
    }

    return new AppInfo("unknown", "unknown", "unknown", "unknown");
  }

  @Override
  public String getOsVersion() {
    if (delegate != null) {
      return delegate.getOsVersion();
    }

    return "unknown";
  }

  @Override
  public String getOsName() {
    if (delegate != null) {
      return delegate.getOsName();
    }

    return "unknown";
  }

  @Override
  public String getModel() {
    if (delegate != null) {
      return delegate.getModel();
    }

    return "unknown";
  }

  @Override
  public String getManufacturer() {
    if (delegate != null) {
      return delegate.getManufacturer();
    }

    return "unknown";
  }

  @Override
  public String getPlatformVersion() {
    if (delegate != null) {
      return delegate.getPlatformVersion();
    }

    return "unknown";
  }

  @Override
  public String getLocale() {
    if (delegate != null) {
      return delegate.getLocale();
    }

    return "unknown";
  }
}
