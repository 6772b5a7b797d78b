/*
 * Unlike the game's client player, this is no entity in a level: its position is only what setPos
 * stores, and its hands are the inventory's two plain fields.
 */
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the client's player: position, inventory, and the action bar text last sent. */
public class LocalPlayer {
    private final Inventory inventory = new Inventory();
    private double x, y, z;
    public Component overlayMessage = Component.empty();

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Block coordinates are floored, so -0.5 is in block -1. */
    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.mainHand;
    }

    public ItemStack getOffhandItem() {
        return inventory.offhand;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessage = message;
    }
}
