/*
 * Decide quais ações cada linha de uma listagem tem. Uma ação ausente do mapa de uma linha não
 * aparece nela; presente, aparece com o estado e a dica da sua RowFunction.
 */
package br.gov.braretro.common.row.action;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class RowActionHandler<ACTION extends RowAction> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Todas as ações que as linhas podem ter, na ordem dos botões.
     */
    public abstract List<ACTION> getActions();

    /**
     * As ações da linha dada; por padrão, todas, habilitadas.
     */
    public Map<ACTION, RowFunction> getRowActions(Object row) {
        Map<ACTION, RowFunction> actions = new LinkedHashMap<ACTION, RowFunction>();
        for (ACTION action : getActions()) {
            actions.put(action, new BaseRowFunction(RowButtonStatus.ENABLED));
        }
        return actions;
    }
}
