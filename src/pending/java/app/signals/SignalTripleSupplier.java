/*
 * Builds a new SignalBundle on each get from three suppliers: the first and third are read as
 * providers and cast, while the second must be a RequestSupplier whose own get supplies the middle
 * value.
 */
package app.signals;

public final class SignalTripleSupplier implements InstanceFactory {
    public final ValueSource firstSupplier;
    public final ValueSource secondSupplier;
    public final ValueSource thirdSupplier;

    public SignalTripleSupplier(LazyProvider lazyProvider, LazyProvider lazyProvider2, LazyProvider lazyProvider3) {
        this.firstSupplier = lazyProvider;
        this.secondSupplier = lazyProvider2;
        this.thirdSupplier = lazyProvider3;
    }

    @Override
    public final SignalBundle get() {
        return new SignalBundle((ClientSupplier) this.firstSupplier.get(), ((RequestSupplier) this.secondSupplier).get(), (ConfigSupplier) this.thirdSupplier.get());
    }
}
