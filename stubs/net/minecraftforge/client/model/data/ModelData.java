// Stand-in.
package net.minecraftforge.client.model.data;

import java.util.*;

public record ModelData(Map<ModelProperty<?>, Object> values) {
    public static final ModelData EMPTY = new ModelData(Map.of());

    public Builder derive() { return new Builder(new HashMap<>(values)); }
    public <T> T get(ModelProperty<T> property) { return (T) values.get(property); }

    public record Builder(Map<ModelProperty<?>, Object> values) {
        public <T> Builder with(ModelProperty<T> property, T value) { values.put(property, value); return this; }
        public ModelData build() { return new ModelData(values); }
    }
}
