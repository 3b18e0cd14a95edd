package br.gov.alnovex.cds.view.impl.root.user.consumoalimentar.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaConsumoAlimentarRowActionHandler;

/**
 * <p>
 * Representação de uma linha da listagem de {@link FichaConsumoAlimentarRowItem}.
 * </p>
 */
public class FichaConsumoAlimentarListingRow extends
        CdsListingRow<FichaConsumoAlimentarRowActionHandler.FichaConsumoAlimentarRowAction, FichaConsumoAlimentarRowItem> {

}
