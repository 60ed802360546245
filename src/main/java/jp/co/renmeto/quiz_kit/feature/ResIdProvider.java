/*
 * Gives a name for a menu cell's content.
 */
package jp.co.renmeto.quiz_kit.feature;

/**
 * A named content that a menu cell opens.
 */
public interface ResIdProvider {

    String getName();
}
