/*
 * Actions that access control checks on a resource.
 */
package br.gov.braretro.common.enums.accesscontrol;

/**
 * ACCESS is the only action; PermissionsRowActionHelper checks it for every row action except
 * viewing.
 */
public enum Action {

    /**
     * Entering the resource's functionality.
     */
    ACCESS
}
