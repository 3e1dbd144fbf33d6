package com.testlife.keeplive.ad.event;

/**
 * Posted on EventBus when the lock screen finishes.
 */
public final class LockFinishEvent {
}
