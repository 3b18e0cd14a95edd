/*
 * Drives an address panel from CEP input. When the form's address fields are still empty, a CEP
 * change becomes a one-row page query through the injected CrudService, and a found record is
 * copied into the form and shown on the panel. UF and localidade choices keep the localidade combo
 * filtered by UF. Call setUfList before setEnderecoPanel.
 */
package br.gov.bradebex.esus.widgets.compositeformfield.endereco;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.bradebex.esus.CrudService;
import br.gov.bradebex.esus.cep.filter.CepPageSeletor;
import br.gov.bradebex.esus.cep.select.CepSelectDto;
import br.gov.bradebex.esus.endereco.EnderecoForm;
import br.gov.bradebex.esus.endereco.EnderecoPanel;
import br.gov.bradebex.esus.endereco.EnderecoPresenter;
import br.gov.bradebex.esus.endereco.UfDto;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.LocalidadeSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.TipoLogradouroSelectDtoTypedComboPresenter;

import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.EsusAutowired;

public class EnderecoPresenterImpl<PANEL extends EnderecoPanel> implements EnderecoPresenter<PANEL> {
	/**
	 * Read only in setEnderecoPanel, so a list set afterwards never reaches the panel.
	 */
	private List<UfDto> ufList;

	protected PANEL enderecoPanel;
	
	@EsusAutowired
	private CrudService crudService;

	protected LocalidadeSelectDtoTypedComboPresenter localidadeComboPresenter;

	
	public EnderecoPresenterImpl() {
		ServiceInjector.getInstance().inject(this);
	}

	@Override
    public void setEnderecoPanel(final PANEL enderecoPanel) {
		this.enderecoPanel = enderecoPanel;
		// Kept in a field because ufChanged later narrows this same combo by UF id.
		this.localidadeComboPresenter = new LocalidadeSelectDtoTypedComboPresenter();
		this.enderecoPanel.setPresenterLocalidade(this.localidadeComboPresenter);
		enderecoPanel.setTipoLogradouroPresenter(new TipoLogradouroSelectDtoTypedComboPresenter());
		this.enderecoPanel.setItemsUfDto(this.ufList);
	}

	@Override
	public void cepChanged(final EnderecoForm form) {
		// A lookup runs only when every address field is empty, so a CEP change never overwrites
		// what the user already entered.
		if(!isCompletedForm(form)){
			CepSelectDto cep = null;
			try {
				cep = loadCep(form.getCep());
				fillInEndereco(form, cep);
			} catch (T10Exception e) {
				// TODO:Logging Exception
				e.printStackTrace();
			}
		}
	}

	protected void fillInEndereco(final EnderecoForm form, final CepSelectDto cep) {
		// The CEP is null when it was blank, too short or had no match, and the form and panel are
		// then left as they were.
		if (cep != null) {
			this.cepSelectDtotoEnderecoForm(form, cep);
			this.enderecoPanel.fillInEndereco(form);
		}
	}

	protected void cepSelectDtotoEnderecoForm(final EnderecoForm form, final CepSelectDto cep) {
		// Sempre atualizando com a informacoa que existe la!
		// talvez seja melhor nao atualizando o campo se não existir a informação
		form.setTipoLogradouroSelectDto(cep.getTipoLogradouro());
		// With no bairro, the bairro text, municipio and UF all become null, since municipio and
		// UF are both read through the bairro's localidade.
		form.setBairroString(cep.getBairro() != null ? cep.getBairro().getDescricao() : null);
		form.setBairroSelectDto(cep.getBairro());
		form.setCep(cep.getCep());
		form.setLogradouro(cep.getLogradouro() != null ? cep.getLogradouro().getDescricao() : null);
		form.setLogradouroSelectDto(cep.getLogradouro());
		form.setMunicipio(cep.getBairro() != null ? cep.getBairro().getLocalidade() : null);
		form.setUfDto(cep.getBairro() != null ? cep.getBairro().getLocalidade().getUf() : null);

	}

	protected boolean isCompletedForm(final EnderecoForm form) {
		// Returns true as soon as any one field is filled, for example when only a tipo de
		// logradouro is chosen.
		if (StringUtils.isNotBlank(form.getBairroString()) || StringUtils.isNotBlank(form.getLogradouro())
				|| form.getMunicipio() != null || form.getUfDto() != null || form.getTipoLogradouroSelectDto() != null) {
			return true;
		}
		return false;
	}

	public CepSelectDto loadCep(final String cep) throws T10Exception {
		CepSelectDto object = null;
		// Strings shorter than eight characters skip the query and return null, for example
		// "1234-56".
		if (StringUtils.isNotBlank(cep) && cep.length() >= 8) {
			final CepPageSeletor seletor = extract(cep);
			// Page 0 with length 1 asks for the first page of a single row.
			seletor.setPageIndex(0);
			seletor.setPageLength(1);

			object = (CepSelectDto) this.crudService.loadBy(seletor);
		}
		return object;
	}

	private CepPageSeletor extract(final String query) {
		final Pattern CEP_PATTERN_NUMEROS = Pattern.compile("^[0-9]+$");
		final Pattern CEP_PATTERN = Pattern.compile("^[0-9]{5}-[0-9]{3}$");

		final CepPageSeletor seletor = new CepPageSeletor();

		if (!"".equals(query)) {

			// "12345-678" or "12345678" is searched as a CEP, and anything else, such as a street
			// name, is sent as free text.
			if (CEP_PATTERN.matcher(query).find() || CEP_PATTERN_NUMEROS.matcher(query).find()) {
				seletor.setCep(query);

			} else {
				seletor.setTexto(query);
			}
		}
		return seletor;
	}

	@Override
	public void localidadeChanged(final LocalidadeSelectDto localidade) {
		if (localidade != null) {
			// Picking a localidade sets the UF field to that localidade's UF.
			this.enderecoPanel.setUf(localidade.getUf());
		}
	}

	@Override
	public void ufChanged(final UfDto uf, final LocalidadeSelectDto localidade) {
		if (uf != null) {
			this.localidadeComboPresenter.setUfId(uf.getId());

			// Clears the localidade when its UF id and the new UF's id compare unequal with !=.
			if (localidade != null && localidade.getUf().getId() != uf.getId()) {
				this.enderecoPanel.clearLocalidade();
			}
		} else {
			// Without a UF, the combo filter is removed and any localidade is cleared.
			this.localidadeComboPresenter.setUfId(null);
			this.enderecoPanel.clearLocalidade();
		}
	}

	public void setUfList(final List<UfDto> ufList) {
		this.ufList = ufList;
	}
}
