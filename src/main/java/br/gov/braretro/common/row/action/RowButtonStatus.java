/*
 * State of the button of an action in the row.
 */
package br.gov.braretro.common.row.action;

/**
 * Two states only; ENABLED is what RowActionHandler gives every action by default.
 */
public enum RowButtonStatus {
    ENABLED,
    DISABLED
}
