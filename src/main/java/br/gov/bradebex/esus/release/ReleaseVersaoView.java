package br.gov.bradebex.esus.release;

import br.gov.braretro.presentation.api.ErpBaseView;

import java.util.List;

/**
 * View of the release-notes modal: one card per release.
 */
public interface ReleaseVersaoView extends ErpBaseView<ReleaseVersaoViewParameters> {

    /**
     * Shows one card per release, in the order of the list.
     */
    void setFieldValue(List<ReleaseVersaoCardDto> releases);
}
