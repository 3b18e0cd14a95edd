/*
 * Supplies the row widget type for the dental-care record listing, binding CdsListingRow to this
 * module's row action and row item types.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoodontologico.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoOdontologicoRowActionHandler.FichaAtendimentoOdontologicoRowAction;

public class FichaAtendimentoOdontologicoListingRow extends CdsListingRow<FichaAtendimentoOdontologicoRowAction, FichaAtendimentoOdontologicoRowItem> {
	
}
