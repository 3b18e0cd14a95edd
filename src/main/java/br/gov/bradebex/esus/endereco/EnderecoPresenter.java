package br.gov.bradebex.esus.endereco;

import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;

/**
 * Presenter of an address panel: completes the address from its CEP and keeps the locality within
 * the chosen UF.
 */
public interface EnderecoPresenter<PANEL extends EnderecoPanel> {

    void setEnderecoPanel(PANEL enderecoPanel);

    void cepChanged(EnderecoForm form);

    void localidadeChanged(LocalidadeSelectDto localidade);

    /**
     * The current locality comes along so the presenter can check it against the new UF.
     */
    void ufChanged(UfDto uf, LocalidadeSelectDto localidade);
}
