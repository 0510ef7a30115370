// Stand-in for Compose UI's autofill content type (internal in the served compose-ui), as AppCommonUtils names it.
package j1

interface n_2
