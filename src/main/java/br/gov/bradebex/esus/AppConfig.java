/*
 * The application's settings, read from application.properties (in src/main/resources) at
 * startup; registered as a service, it is injected into whoever asks for it.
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

    /**
     * The Properties are kept as given, and getSettings returns that same object, so any change to
     * it reaches every reader.
     */
    public AppConfig(Properties settings) {
        this.settings = settings;
    }

    /**
     * The settings of the application's file.
     */
    public static AppConfig carregar() {
        Properties settings = new Properties();
        // Looked up at the classpath root through the class loader, so the name takes no leading
        // slash.
        InputStream entrada = AppConfig.class.getClassLoader().getResourceAsStream(ARQUIVO);
        if (entrada == null) {
            throw new IllegalStateException("Configurações não encontradas: " + ARQUIVO);
        }
        // Read as UTF-8 rather than the ISO-8859-1 that Properties.load assumes for a stream;
        // closing the reader also closes the stream.
        try (InputStreamReader leitor = new InputStreamReader(entrada, StandardCharsets.UTF_8)) {
            settings.load(leitor);
        } catch (IOException e) {
            throw new IllegalStateException("Configurações ilegíveis: " + ARQUIVO, e);
        }
        return new AppConfig(settings);
    }

    /**
     * The value of the setting, or null when it is not in the file.
     */
    public String getStringValue(String key) {
        return settings.getProperty(key);
    }

    /**
     * All the settings, from which the flags come.
     */
    public Properties getSettings() {
        return settings;
    }
}
