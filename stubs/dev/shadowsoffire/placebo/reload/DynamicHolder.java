// Stand-in for Placebo's registry holder: a value that may be unbound.
package dev.shadowsoffire.placebo.reload;

public class DynamicHolder<T> {
    private final T value;

    public DynamicHolder(T value) {
        this.value = value;
    }

    public boolean isBound() {
        return value != null;
    }

    public T get() {
        return value;
    }
}
