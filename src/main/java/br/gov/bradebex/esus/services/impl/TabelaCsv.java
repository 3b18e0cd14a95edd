/*
 * A lookup table (CID, CIAP, health units, profissionais...) read from src/main/resources/dados: a
 * CSV whose first line names the columns, with the fields separated by semicolons. Blank lines and
 * those starting with # are left out.
 */
package br.gov.bradebex.esus.services.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Throws IllegalArgumentException for a name absent from the header but returns null for an empty
 * field, so a misspelled column fails at once.
 */
public final class TabelaCsv {

    /**
     * A line of the table, read by column name; an empty field is null.
     */
    public static final class Linha {

        /**
         * Keyed by the trimmed header name; an empty or missing field is kept with a null value,
         * which is how texto tells it from an unknown column.
         */
        private final Map<String, String> campos;

        private Linha(Map<String, String> campos) {
            this.campos = campos;
        }

        public String texto(String coluna) {
            String valor = campos.get(coluna);
            if (valor == null && !campos.containsKey(coluna)) {
                throw new IllegalArgumentException("Coluna inexistente: " + coluna);
            }
            return valor;
        }

        public Long numero(String coluna) {
            String valor = texto(coluna);
            // Long.valueOf throws NumberFormatException on text that is not an integer; an empty
            // field gives null.
            return valor == null ? null : Long.valueOf(valor);
        }

        public boolean sim(String coluna) {
            // True only for S or s; an empty field gives false.
            return "S".equalsIgnoreCase(texto(coluna));
        }
    }

    private TabelaCsv() {
    }

    /**
     * The lines of the file dados/nome.
     */
    public static List<Linha> ler(String nome) {
        InputStream entrada = TabelaCsv.class.getClassLoader().getResourceAsStream("dados/" + nome);
        if (entrada == null) {
            throw new IllegalStateException("Tabela não encontrada: dados/" + nome);
        }
        // Closing the reader also closes the resource stream, which is read as UTF-8.
        try (BufferedReader leitor = new BufferedReader(new InputStreamReader(entrada, StandardCharsets.UTF_8))) {
            String[] colunas = null;
            List<Linha> linhas = new ArrayList<Linha>();
            for (String texto = leitor.readLine(); texto != null; texto = leitor.readLine()) {
                // Only a # in the very first character marks a comment; a blank line is one of
                // whitespace only.
                if (texto.trim().isEmpty() || texto.startsWith("#")) {
                    continue;
                }
                String[] valores = texto.split(";", -1);
                // The first kept line is the header, so a file with no other lines gives an empty
                // list.
                if (colunas == null) {
                    colunas = valores;
                    continue;
                }
                Map<String, String> campos = new HashMap<String, String>();
                for (int i = 0; i < colunas.length; i++) {
                    String valor = i < valores.length ? valores[i].trim() : "";
                    campos.put(colunas[i].trim(), valor.isEmpty() ? null : valor);
                }
                linhas.add(new Linha(campos));
            }
            return Collections.unmodifiableList(linhas);
        } catch (IOException e) {
            throw new IllegalStateException("Tabela ilegível: dados/" + nome, e);
        }
    }
}
