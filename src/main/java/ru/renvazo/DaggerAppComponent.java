package ru.renvazo;

import dagger.internal.Preconditions;

import ru.renvazo.mvp.presenters.user.UserLoginPresenter;

/**
 * Dagger component in the shape dagger 2.16 generates. UserLoginPresenter has no @Inject members
 * and the BfApp module's binding is never requested, so inject does nothing and the module
 * instance is not kept.
 */
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserLoginPresenter userLoginPresenter) {}

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder bfApp(BfApp bfApp) {
      Preconditions.checkNotNull(bfApp);
      return this;
    }
  }
}
