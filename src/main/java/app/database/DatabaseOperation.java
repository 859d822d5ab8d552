package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Interface para operações de banco de dados
 */
public interface DatabaseOperation {
    /**
     * Executa uma operação de banco de dados
     * 
     * @param db Instância do banco de dados
     * @return Resultado da operação
     */
    Object execute(SQLiteDatabase db);
}
