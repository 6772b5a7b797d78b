package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the player's inventory: both hands and the other slots. */
public class Inventory {
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offhand = ItemStack.EMPTY;
    public final List<ItemStack> items = new ArrayList<>();

    /** The hands are slots of the inventory too. */
    public boolean hasAnyOf(Set<Item> wanted) {
        return wanted.stream().anyMatch(item -> mainHand.is(item) || offhand.is(item)
                || items.stream().anyMatch(stack -> stack.is(item)));
    }
}
