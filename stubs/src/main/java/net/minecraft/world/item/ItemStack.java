package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack: what one slot holds. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean is(Item item) {
        return this.item == item;
    }
}
