// Stand-in.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {}
