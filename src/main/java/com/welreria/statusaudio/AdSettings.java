package com.welreria.statusaudio;

/**
 * Has no members; being final, it cannot be subclassed.
 */
public final class AdSettings {
}
