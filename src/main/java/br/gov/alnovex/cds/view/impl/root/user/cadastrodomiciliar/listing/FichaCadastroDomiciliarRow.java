/*
 * Row for the main listing: once the base class has loaded the entry, the row is set to RECUSA if
 * the entry's refusal status is true, and to ACEITE otherwise.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.RecusaCadastroRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarRowActionHandler;

public class FichaCadastroDomiciliarRow
		extends RecusaCadastroRow<FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction, FichaCadastroDomiciliarRowItem> {

	@Override
	public void setFieldValue(final FichaCadastroDomiciliarRowItem entry) {
		super.setFieldValue(entry);
		// Runs after super.setFieldValue, and each call picks one of the two states, so none
		// carries over from a previous entry.
		setState((entry.getStatusRecusaCadastro()) ? State.RECUSA : State.ACEITE);
	}
	
}
