/*
 * Presenter de uma ficha mestre-detalhe: além do detalhe, as linhas filhas.
 */
package br.gov.braretro.presentation.api.detail.master;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;

public interface ErpBaseDetailMasterPresenter<FORM, CHILD> extends ErpBaseDetailPresenter<FORM> {

    /**
     * Abre o detalhe filho para uma linha nova.
     */
    void addChild();

    void visualizeChild(CHILD child);

    void editChild(CHILD child);

    /**
     * Tira a linha da lista depois que o usuário confirma.
     */
    void deleteChild(CHILD child);
}
