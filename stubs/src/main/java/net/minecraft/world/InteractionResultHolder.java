// Stand-in for Minecraft's InteractionResultHolder: a result with the stack it leaves.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {
    /** sidedSuccess */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(InteractionResult.m_19078_(isClientSide), object);
    }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }
}
