package common.module.base.event;

/**
 * Type of the sticky events the base screens subscribe to; nothing posts one yet.
 */
public class StickyEventMessage {
}
