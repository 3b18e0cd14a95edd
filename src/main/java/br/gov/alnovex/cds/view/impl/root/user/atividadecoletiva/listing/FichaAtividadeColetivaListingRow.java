/*
 * Supplies the row widget type for the collective-activity listing, binding CdsListingRow to its
 * row action and row item types.
 */
package br.gov.alnovex.cds.view.impl.root.user.atividadecoletiva.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAtividadeColetivaRowActionHandler.FichaAtividadeColetivaRowAction;

public class FichaAtividadeColetivaListingRow extends CdsListingRow<FichaAtividadeColetivaRowAction, FichaAtividadeColetivaRowItem> {
	
}
