/*
 * Contract for loading a department's brand index, wrapped in a Result.
 */
package brands.repository

import jalvolor.BrandUiState as DepartmentIndex

interface IBrandsRepository {
    suspend fun getBrandsForDepartment(departmentId: String): Result<DepartmentIndex>
}
