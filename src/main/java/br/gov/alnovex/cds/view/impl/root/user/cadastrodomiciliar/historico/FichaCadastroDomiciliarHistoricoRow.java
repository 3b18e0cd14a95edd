/*
 * Row for the history listing: once the base class has filled the fields, the row's state becomes
 * RECUSA when the entry's refusal status is true, and ACEITE otherwise.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.historico;

import br.gov.alnovex.cds.view.impl.root.user.common.RecusaCadastroRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarHistoricoRowActionHandler;

public class FichaCadastroDomiciliarHistoricoRow
		extends RecusaCadastroRow<FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction, FichaCadastroDomiciliarHistoricoRowItem> {

	@Override
	public void setFieldValue(final FichaCadastroDomiciliarHistoricoRowItem entry) {
		super.setFieldValue(entry);
		// Every call sets one of the two states, so a row never keeps the state of an entry it
		// showed earlier.
		setState((entry.getStatusRecusaCadastro()) ? State.RECUSA : State.ACEITE);
	}
	
}
