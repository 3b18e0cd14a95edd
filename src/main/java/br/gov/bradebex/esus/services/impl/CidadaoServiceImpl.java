/*
 * The register of cidadãos from cidadaos.csv, with the countries from paises.csv and the
 * ethnicities from etnias.csv. A cidadão with a município of birth is Brazilian, born in Brazil.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.CidadaoService;
import br.gov.bradebex.esus.dto.RacaCorDto;
import br.gov.bradebex.esus.endereco.EnderecoForm;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.types.PageDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

/**
 * In-memory register filled once in the constructor from CSV tables and only read afterwards;
 * lookups scan the lists in file order and return the first match.
 */
public class CidadaoServiceImpl implements CidadaoService {

    /**
     * Cidadãos in cidadaos.csv order; the getters hand out copies, never these instances.
     */
    private final List<CidadaoForm> cidadaos = new ArrayList<CidadaoForm>();
    private final List<PaisSelectDto> paises = new ArrayList<PaisSelectDto>();
    private final List<EtniaSelectDto> etnias = new ArrayList<EtniaSelectDto>();

    /**
     * Needs ufService and enderecoService already loaded, since each cidadão row resolves its
     * municípios and street type through them. Countries and ethnicities are read first; an
     * unparsable date or an unknown sexo name makes construction fail.
     */
    public CidadaoServiceImpl(UFServiceImpl ufService, CrudServiceImpl enderecoService) {
        for (TabelaCsv.Linha linha : TabelaCsv.ler("paises.csv")) {
            paises.add(new PaisSelectDto(linha.numero("id"), linha.texto("nome")));
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("etnias.csv")) {
            EtniaSelectDto etnia = new EtniaSelectDto();
            etnia.setEtniaId(linha.numero("id"));
            etnia.setEtniaCod(linha.texto("codigo"));
            etnia.setEtniaNome(linha.texto("nome"));
            etnias.add(etnia);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("cidadaos.csv")) {
            CidadaoForm cidadao = new CidadaoForm();
            cidadao.setCns(linha.texto("cns"));
            cidadao.setCpf(linha.texto("cpf"));
            cidadao.setNomeCompleto(linha.texto("nome"));
            cidadao.setNomeMae(linha.texto("nomeMae"));
            // A null nomeMae sets the unknown-mother flag instead of leaving an empty name;
            // nomePai is handled the same way below.
            cidadao.setDesconheceNomeMae(linha.texto("nomeMae") == null);
            cidadao.setNomePai(linha.texto("nomePai"));
            cidadao.setDesconheceNomePai(linha.texto("nomePai") == null);
            cidadao.setDataNascimento(data(linha.texto("dataNascimento")));
            cidadao.setSexo(Sexo.valueOf(linha.texto("sexo")));
            RacaCorDto racaCor = new RacaCorDto();
            racaCor.setRacaCorId(linha.numero("racaCor"));
            cidadao.setRacaCor(racaCor);
            // Only a município of birth that the UF service resolves sets nationality, country and
            // município of birth; otherwise the three fields stay unset.
            LocalidadeSelectDto municipioNascimento = ufService.getLocalidade(linha.numero("municipioNascimento"));
            if (municipioNascimento != null) {
                cidadao.setNacionalidade(NacionalidadeDbEnum.BRASILEIRA);
                cidadao.setPaisNascimento(PaisSelectDto.PAIS_BRASIL);
                cidadao.setMunicipioNascimento(municipioNascimento);
            }
            cidadao.setTelefoneCelular(linha.texto("telefoneCelular"));
            EnderecoForm endereco = new EnderecoForm();
            endereco.setCep(linha.texto("cep"));
            endereco.setTipoLogradouroSelectDto(enderecoService.getTipoLogradouro(linha.numero("tipoLogradouro")));
            endereco.setLogradouro(linha.texto("logradouro"));
            endereco.setNumero(linha.texto("numero"));
            // A null numero doubles as the sem número flag, as with the parents' names.
            endereco.setSemNumero(linha.texto("numero") == null);
            endereco.setBairroString(linha.texto("bairro"));
            LocalidadeSelectDto municipio = ufService.getLocalidade(linha.numero("localidade"));
            endereco.setMunicipio(municipio);
            // The UF is taken from the resolved município, so an unresolved localidade leaves both
            // município and UF null.
            endereco.setUfDto(municipio == null ? null : municipio.getUf());
            cidadao.setEndereco(endereco);
            cidadaos.add(cidadao);
        }
    }

    /**
     * Parses dd/MM/yyyy, e.g. "05/03/1990" gives 5 March 1990; null stays null and a parse error
     * is rethrown naming the text, failing the constructor.
     */
    private static java.util.Date data(String texto) {
        try {
            return texto == null ? null : new SimpleDateFormat("dd/MM/yyyy").parse(texto);
        } catch (ParseException e) {
            throw new IllegalStateException("Data inválida em cidadaos.csv: " + texto, e);
        }
    }

    @Override
    public CidadaoForm getCidadaoFormByCns(String cns) {
        for (CidadaoForm cidadao : cidadaos) {
            // A null cns matches nothing, so the result is null. The match is cloned by
            // serialization so callers can edit the form without changing the register.
            if (cns != null && cns.equals(cidadao.getCns())) {
                return SerializationUtils.clone(cidadao);
            }
        }
        return null;
    }

    @Override
    public CidadaoForm getCidadaoFormByCpf(String cpf, String cns) {
        for (CidadaoForm cidadao : cidadaos) {
            // The CPF must match; a non-null cns must match too, while a null cns accepts any.
            // E.g. a CPF found with another CNS gives null.
            if (cpf != null && cpf.equals(cidadao.getCpf()) && (cns == null || cns.equals(cidadao.getCns()))) {
                return SerializationUtils.clone(cidadao);
            }
        }
        return null;
    }

    @Override
    public PageDTO<PaisSelectDto> getPaisPage(BasePageSeletor seletor, boolean estrangeiro) {
        List<PaisSelectDto> encontrados = new ArrayList<PaisSelectDto>();
        for (PaisSelectDto pais : paises) {
            // With estrangeiro set Brazil is left out, compared by coPais against PAIS_BRASIL; the
            // name filter ignores case and accents and a blank filter keeps all.
            if (!(estrangeiro && PaisSelectDto.PAIS_BRASIL.getCoPais().equals(pais.getCoPais()))
                    && Paginas.contem(pais.getNoPaisPortugues(), seletor.getFiltroGeral())) {
                encontrados.add(pais);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<EtniaSelectDto> getEtniaPage(BasePageSeletor seletor) {
        List<EtniaSelectDto> encontradas = new ArrayList<EtniaSelectDto>();
        for (EtniaSelectDto etnia : etnias) {
            // An ethnicity is kept when the filter is in its code or its name.
            if (Paginas.contemAlgum(seletor.getFiltroGeral(), etnia.getEtniaCod(), etnia.getEtniaNome())) {
                encontradas.add(etnia);
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }
}
