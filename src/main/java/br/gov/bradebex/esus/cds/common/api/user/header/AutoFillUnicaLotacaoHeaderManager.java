/*
 * Builds a header form pre-filled from the logged-in user's access, so a single-lotação record
 * starts with the professional's CPF/CNS, CBO code, CNES and team. cbosPermitidos must not be
 * null.
 */
package br.gov.bradebex.esus.cds.common.api.user.header;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.model.papel.TipoAtorPapel;

import java.util.Set;

public class AutoFillUnicaLotacaoHeaderManager {

    public static UnicaLotacaoHeaderForm autoFill(UserPrincipal userData, Set<String> cbosPermitidos) {

        UnicaLotacaoHeaderForm headerForm = new UnicaLotacaoHeaderForm();

        // Internship access returns an empty form before the CBO check is made.
        if (userData.getAcesso().getTipoAcesso() == TipoAtorPapel.ESTAGIO) {
            return headerForm;
        }

        // The fields are filled only when the access CBO is in the allowed set; otherwise the
        // empty form is returned, so callers get either outcome.
        if (cbosPermitidos.contains(userData.getAcesso().getCboCodigo2002())) {

            headerForm.setCpfCns(new CpfCnsValue(userData.getUsuario().getCns(), userData.getUsuario().getCpf()));
            headerForm.setCboCodigo_2002(userData.getAcesso().getCboCodigo2002());
            headerForm.setCnes(userData.getAcesso().getUnidadeSaudeCnes());

            // The INE is copied only when the access has a team id; otherwise it stays unset.
            if (userData.getAcesso().getEquipeId() != null) {
                headerForm.setIne(userData.getAcesso().getEquipeIne());
            }
        }

        return headerForm;
    }
}
