/*
 * One suspend method that supplies footer data for a realm.
 */
package sollalix

import app.footer.SollaLix

interface FooterConfiguration {
    suspend fun getFooterConfiguration(): SollaLix
}
