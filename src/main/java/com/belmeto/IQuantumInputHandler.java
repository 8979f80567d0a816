package com.belmeto;

/**
 * Marker interface for the Quantum Chest input handler.
 * Stacks put into a slot backed by a handler with this marker are passed through to the chest.
 */
public interface IQuantumInputHandler {}
