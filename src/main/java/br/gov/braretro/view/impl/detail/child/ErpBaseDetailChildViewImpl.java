/*
 * Visão do detalhe de uma linha filha, mostrada dentro da visão da ficha: o botão que grava a
 * linha é Confirmar, que a devolve à ficha.
 *
 * Parâmetros: PRESENTER o presenter, FORM o formulário da linha, PARAMS os parâmetros da visão.
 */
package br.gov.braretro.view.impl.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusButton;

import com.lantanor.faces.PeFacesApplication;

public class ErpBaseDetailChildViewImpl<PRESENTER extends ErpBaseDetailPresenter<FORM>, FORM, PARAMS extends ErpBaseDetailViewParameters> extends ErpBaseDetailViewImpl<PRESENTER, FORM, PARAMS> {

    public ErpBaseDetailChildViewImpl(PeFacesApplication application, PRESENTER presenter) {
        super(application, presenter);
    }

    @Override
    protected EsusButton getSaveButton() {
        return EsusButton.CONFIRMAR;
    }
}
