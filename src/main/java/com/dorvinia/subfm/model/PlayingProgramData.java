package com.dorvinia.subfm.model;

/**
 * What the player plays; none of it is read here.
 */
public final class PlayingProgramData {
}
