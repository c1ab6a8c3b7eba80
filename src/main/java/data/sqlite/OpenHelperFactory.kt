/*
 * Builds an OpenHelperImpl from a configuration, passing context, name, callback, no-backup and
 * data-loss settings straight through.
 */
package data.sqlite

import data.sqlite.api.OpenHelper

class OpenHelperFactory : OpenHelper.Factory {
  override fun create(configuration: OpenHelper.Configuration): OpenHelper {

    return OpenHelperImpl(
      configuration.context,
      configuration.name,
      configuration.callback,
      configuration.useNoBackupDirectory,
      configuration.allowDataLoss,
    )
  }
}
