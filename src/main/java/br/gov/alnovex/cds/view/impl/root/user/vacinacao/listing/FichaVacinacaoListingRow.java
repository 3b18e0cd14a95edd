/*
 * Listing row for a vaccination record that switches to the deleted look when the item's cancelled
 * flag is set.
 */
package br.gov.alnovex.cds.view.impl.root.user.vacinacao.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.FichaExcluidaRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowItem;

public class FichaVacinacaoListingRow extends
		FichaExcluidaRow<FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction, FichaVacinacaoRowItem> {

	@Override
	public void setFieldValue(FichaVacinacaoRowItem value) {
		super.setFieldValue(value);
		// Only an explicit TRUE marks the row EXCLUIDA; false or null sets the state to null.
		setState(Boolean.TRUE.equals(value.getStCancelado()) ? State.EXCLUIDA : null);
	}
}
