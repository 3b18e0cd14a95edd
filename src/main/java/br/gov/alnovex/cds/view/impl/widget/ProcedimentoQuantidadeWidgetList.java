/*
 * Shows one editable quantity row for each odontological procedure and hands back only the filled
 * ones. The constructor seeds one blank form per procedure, and createRow records each row in a
 * map keyed by procedure. That map is what setFieldValue, getFieldValue and markInvalid use to
 * reach a row directly, rather than going by list position. Validation errors that carry a
 * procedure are routed back to the matching row the same way.
 */
package br.gov.alnovex.cds.view.impl.widget;

import br.gov.braretro.view.impl.widget.flexlist.widgetlist.WidgetList;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.ProcedimentoQuantidadeRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.ProcedimentoQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.T10InvalidProcedimentoQuantidadeException;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import com.lantanor.faces.core.api.WidgetFormField;
import com.obdelix.seriet10.common.business.exceptions.T10IndexedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcedimentoQuantidadeWidgetList extends WidgetList<ProcedimentoQuantidadeForm> {

	/**
	 * Holds one row per procedure, filled by createRow; a second row for the same procedure would
	 * replace the first in this map.
	 */
	private Map<ProcedimentoDbEnum, ProcedimentoQuantidadeRow> procedimentoQuantidadeRowMap;
	private Boolean readOnly;

	public static class Attributes extends WidgetList.Attributes {

		private Boolean readOnly;

		public Boolean getReadOnly() {
			return readOnly;
		}

		public void setReadOnly(final Boolean readOnly) {
			this.readOnly = readOnly;
		}
	}

	public ProcedimentoQuantidadeWidgetList(Attributes pattrs) {
		super(pattrs);
		// Both readOnly and the map are set before the loop because createRow reads them for each
		// row it builds.
		this.readOnly = pattrs.readOnly;
		procedimentoQuantidadeRowMap = new HashMap<ProcedimentoDbEnum, ProcedimentoQuantidadeRow>();
		for (ProcedimentoDbEnum procedimento : ProcedimentoDbEnum.getProcedimentosOdontologico()) {
			ProcedimentoQuantidadeForm form = new ProcedimentoQuantidadeForm();
			form.setProcedimento(procedimento);
			super.addRow(form);
		}
	}

	@Override
	protected WidgetFormField<ProcedimentoQuantidadeForm> createRow(ProcedimentoQuantidadeForm entry) {
		ProcedimentoQuantidadeRow procedimentoQuantidadeRow = new ProcedimentoQuantidadeRow(entry.getProcedimento());
		// Every row is enabled or disabled once, when it is created, from the flag given to the
		// constructor.
		procedimentoQuantidadeRow.setEnable(!this.readOnly);
		procedimentoQuantidadeRowMap.put(entry.getProcedimento(), procedimentoQuantidadeRow);
		return procedimentoQuantidadeRow;
	}

	@Override
	protected void updateRow(WidgetFormField<ProcedimentoQuantidadeForm> row, ProcedimentoQuantidadeForm entry) {
		row.setFieldValue(entry);
	}

	@Override
	public void setFieldValue(List<ProcedimentoQuantidadeForm> value) {
		// Each form is routed to its row by its procedure, not by position; rows for procedures
		// absent from value are left untouched and keep what they held.
		for (ProcedimentoQuantidadeForm form : value) {
			procedimentoQuantidadeRowMap.get(form.getProcedimento()).setFieldValue(form);
		}
	}

	@Override
	public List<ProcedimentoQuantidadeForm> getFieldValue() {
		// Rows whose quantity is null count as unfilled and are left out, so a list with no
		// quantities returns empty.
		ArrayList<ProcedimentoQuantidadeForm> procedimentos = new ArrayList<ProcedimentoQuantidadeForm>();
		for (Map.Entry<ProcedimentoDbEnum, ProcedimentoQuantidadeRow> row : procedimentoQuantidadeRowMap
				.entrySet()) {
			ProcedimentoQuantidadeForm fieldValue = row.getValue().getFieldValue();
			if (fieldValue.getQuantidade() != null) {
				procedimentos.add(fieldValue);
			}
		}
		// HashMap iteration order is unspecified, so sorting by the forms' natural order gives
		// callers a stable sequence.
		Collections.sort(procedimentos);
		return procedimentos;
	}

	public void markInvalid(T10IndexedException procedimentosException) {
		// The exception holds a map of error maps; every exception in every inner map is
		// inspected.
		for (final Map<String, Exception> error : procedimentosException.getIndexedErrorMap().values()) {
			for (final Exception exception : error.values()) {
				// Only errors that name a procedure can be placed on a row; any other exception
				// type is ignored here.
				if (exception instanceof T10InvalidProcedimentoQuantidadeException) {
					procedimentoQuantidadeRowMap.get(
							((T10InvalidProcedimentoQuantidadeException) exception).getProcedimentoDbEnum())
							.markInvalid(exception.getMessage());
				}
			}
		}
	}

}
