/*
 * As configurações da aplicação, lidas de application.properties (em src/main/resources) na
 * partida; registrada como serviço, chega por injeção a quem a pede.
 */
package br.gov.bradebex.esus;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AppConfig {

    public static final String ARQUIVO = "application.properties";

    private final Properties settings;

    public AppConfig(Properties settings) {
        this.settings = settings;
    }

    /**
     * As configurações do arquivo da aplicação.
     */
    public static AppConfig carregar() {
        Properties settings = new Properties();
        InputStream entrada = AppConfig.class.getClassLoader().getResourceAsStream(ARQUIVO);
        if (entrada == null) {
            throw new IllegalStateException("Configurações não encontradas: " + ARQUIVO);
        }
        try (InputStreamReader leitor = new InputStreamReader(entrada, StandardCharsets.UTF_8)) {
            settings.load(leitor);
        } catch (IOException e) {
            throw new IllegalStateException("Configurações ilegíveis: " + ARQUIVO, e);
        }
        return new AppConfig(settings);
    }

    /**
     * O valor da configuração, ou nulo quando ela não está no arquivo.
     */
    public String getStringValue(String key) {
        return settings.getProperty(key);
    }

    /**
     * Todas as configurações, de onde saem as flags.
     */
    public Properties getSettings() {
        return settings;
    }
}
