/*
 * Inherits all FileProvider behaviour unchanged and only adds a separate type name.
 */
package hk.dorvira.hkm6.provider;

import androidx.core.content.FileProvider;

public class BoxingFileProvider extends FileProvider {
}
